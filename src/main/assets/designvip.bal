{"views":[
{"name":"pnlvipbackground","type":"Panel","parent":"","left":0,"top":0,"width":360,"height":640,"color":"#FFF4F5F7"},
{"name":"lblback","type":"Label","parent":"","left":0,"top":0,"width":56,"height":56,"text":"\uf060","textSize":20,"textColor":"#FF19304B","font":"FontAwesome","gravity":"CENTER"},
{"name":"lbltitle","type":"Label","parent":"","left":56,"top":0,"width":240,"height":56,"text":"VIP","textSize":20,"textColor":"#FF19304B","font":"DEFAULT_BOLD","gravity":"LEFT|CENTER_VERTICAL"},
{"name":"pnlvipcard","type":"Panel","parent":"","left":16,"top":60,"width":328,"height":92,"color":"#FFFFFFFF","cornerRadius":12},
{"name":"lblvippointstitle","type":"Label","parent":"pnlvipcard","left":16,"top":8,"width":148,"height":22,"text":"Loyalty points","textSize":13,"textColor":"#FF6B7280"},
{"name":"lblvippoints","type":"Label","parent":"pnlvipcard","left":16,"top":32,"width":148,"height":48,"text":"0","textSize":28,"textColor":"#FF148F98","font":"DEFAULT_BOLD","gravity":"LEFT|CENTER_VERTICAL"},
{"name":"lblvipvouchertitle","type":"Label","parent":"pnlvipcard","left":168,"top":8,"width":148,"height":22,"text":"Voucher","textSize":13,"textColor":"#FF6B7280"},
{"name":"lblvipvoucher","type":"Label","parent":"pnlvipcard","left":168,"top":32,"width":148,"height":48,"text":"0","textSize":28,"textColor":"#FF148F98","font":"DEFAULT_BOLD","gravity":"LEFT|CENTER_VERTICAL"},
{"name":"pnladdcreditcard","type":"Panel","parent":"","left":16,"top":162,"width":328,"height":50,"color":"#FF148F98","cornerRadius":25},
{"name":"pnladdcreditcardtext","type":"Label","parent":"pnladdcreditcard","left":16,"top":0,"width":300,"height":50,"text":"Exchange points for a voucher","textSize":15,"textColor":"#FFFFFFFF","gravity":"CENTER","font":"DEFAULT_BOLD"},
{"name":"wkwebviewinfo","type":"WebView","parent":"","left":0,"top":222,"width":360,"height":418},
{"name":"pnlvoucherexchange","type":"Panel","parent":"","left":0,"top":0,"width":360,"height":640,"color":"#99000000","visible":false},
{"name":"pnlvoucherbox","type":"Panel","parent":"pnlvoucherexchange","left":0,"top":230,"width":360,"height":410,"color":"#FFFFFFFF","cornerRadius":16},
{"name":"lblvoucherexchangetitle","type":"Label","parent":"pnlvoucherexchange","left":20,"top":236,"width":270,"height":50,"text":"Choose a voucher","textSize":18,"textColor":"#FF19304B","font":"DEFAULT_BOLD","gravity":"LEFT|CENTER_VERTICAL"},
{"name":"lblclosevoucherexchange","type":"Label","parent":"pnlvoucherexchange","left":300,"top":236,"width":52,"height":50,"text":"\uf00d","textSize":20,"textColor":"#FF19304B","font":"FontAwesome","gravity":"CENTER"},
{"name":"xclvvoucherpricelist","type":"CustomView","parent":"pnlvoucherexchange","left":0,"top":290,"width":360,"height":350,"class":"b4a.example3.customlistview","props":{"DividerColor":"#00000000","DividerHeight":0,"PressedColor":"#FFDDE3EA","InsertAnimationDuration":0,"ListOrientation":"Vertical","ShowScrollBar":false}}
]}
