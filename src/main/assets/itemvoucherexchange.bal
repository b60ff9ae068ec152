{"views":[
{"name":"pnlvipexchangeitem","type":"Panel","parent":"","left":12,"top":4,"width":336,"height":52,"color":"#FFF4F5F7","cornerRadius":10},
{"name":"lblvipvoucherexchange","type":"Label","parent":"pnlvipexchangeitem","left":14,"top":0,"width":180,"height":52,"textSize":15,"textColor":"#FF19304B","font":"DEFAULT_BOLD","gravity":"LEFT|CENTER_VERTICAL"},
{"name":"lblvippointsexchange","type":"Label","parent":"pnlvipexchangeitem","left":194,"top":0,"width":128,"height":52,"textSize":14,"textColor":"#FF148F98","gravity":"RIGHT|CENTER_VERTICAL"}
]}
