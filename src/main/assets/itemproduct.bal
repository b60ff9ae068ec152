{"views":[
{"name":"pnlproduct","type":"Panel","parent":"","left":10,"top":8,"width":340,"height":174,"color":"#FF148F98","cornerRadius":14},
{"name":"productimage","type":"CustomView","parent":"pnlproduct","left":12,"top":12,"width":120,"height":150,"class":"b4ximageview","props":{"ResizeMode":"FIT","Round":false,"BackgroundColor":"#00000000","CornersRadius":10}},
{"name":"lblproductname","type":"Label","parent":"pnlproduct","left":144,"top":12,"width":184,"height":32,"textSize":18,"textColor":"#FFFFFFFF","font":"DEFAULT_BOLD","gravity":"LEFT|CENTER_VERTICAL"},
{"name":"lblproductdescription","type":"Label","parent":"pnlproduct","left":144,"top":48,"width":184,"height":114,"textSize":13,"textColor":"#FFFFFFFF","gravity":"LEFT|TOP"}
]}
