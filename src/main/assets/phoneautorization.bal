{"views":[
{"name":"phoneautorizationpnl","type":"Panel","parent":"","left":0,"top":0,"width":360,"height":640,"color":"#FFFFFFFF"},
{"name":"authbackpnl","type":"Panel","parent":"phoneautorizationpnl","left":0,"top":0,"width":56,"height":56,"color":"#00000000"},
{"name":"authbackicon","type":"Label","parent":"authbackpnl","left":0,"top":0,"width":56,"height":56,"text":"\uf060","textSize":20,"textColor":"#FF19304B","font":"FontAwesome","gravity":"CENTER"},
{"name":"lblauthtitle","type":"Label","parent":"phoneautorizationpnl","left":30,"top":70,"width":300,"height":40,"text":"Phone authorization","textSize":22,"textColor":"#FF19304B","font":"DEFAULT_BOLD"},
{"name":"lblauthinfo","type":"Label","parent":"phoneautorizationpnl","left":30,"top":114,"width":300,"height":44,"text":"Enter the code we sent you by SMS.","textSize":14,"textColor":"#FF6B7280"},
{"name":"pnlauthcode","type":"Panel","parent":"phoneautorizationpnl","left":30,"top":180,"width":300,"height":56,"color":"#FFEAECEF","cornerRadius":12},
{"name":"authcode","type":"EditText","parent":"pnlauthcode","left":12,"top":2,"width":276,"height":52,"hint":"authcode","textSize":16,"textColor":"#FF19304B","color":"#00000000","gravity":"LEFT|CENTER_VERTICAL"},
{"name":"authorizephonepnl","type":"Panel","parent":"phoneautorizationpnl","left":30,"top":260,"width":300,"height":50,"color":"#FF148F98","cornerRadius":25},
{"name":"authorizephonepnltext","type":"Label","parent":"authorizephonepnl","left":16,"top":0,"width":272,"height":50,"text":"Authorize","textSize":15,"textColor":"#FFFFFFFF","gravity":"CENTER","font":"DEFAULT_BOLD"},
{"name":"authsendsmscodepnl","type":"Panel","parent":"phoneautorizationpnl","left":30,"top":322,"width":300,"height":50,"color":"#FFF4F5F7","cornerRadius":25},
{"name":"authsendsmscodepnltext","type":"Label","parent":"authsendsmscodepnl","left":16,"top":0,"width":272,"height":50,"text":"Send a new SMS code","textSize":15,"textColor":"#FF148F98","gravity":"CENTER","font":"DEFAULT_BOLD"}
]}
