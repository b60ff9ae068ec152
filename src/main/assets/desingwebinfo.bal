{"views":[
{"name":"lblwebloading","type":"Label","parent":"","left":30,"top":220,"width":300,"height":60,"text":"Loading\u2026","textSize":16,"textColor":"#FF6B7280","gravity":"CENTER"},
{"name":"btntryagain","type":"Label","parent":"","left":80,"top":300,"width":200,"height":50,"text":"Try again","textSize":16,"textColor":"#FFFFFFFF","color":"#FF148F98","cornerRadius":25,"font":"DEFAULT_BOLD","gravity":"CENTER"},
{"name":"pnlprincipal","type":"Panel","parent":"","left":0,"top":0,"width":360,"height":640,"color":"#FFFFFFFF","visible":false},
{"name":"pnlsalir","type":"Panel","parent":"pnlprincipal","left":0,"top":0,"width":56,"height":56,"color":"#00000000"},
{"name":"lblsaliricon","type":"Label","parent":"pnlsalir","left":0,"top":0,"width":56,"height":56,"text":"\uf00d","textSize":20,"textColor":"#FF19304B","font":"FontAwesome","gravity":"CENTER"},
{"name":"wkwebviewinfo","type":"WebView","parent":"pnlprincipal","left":0,"top":56,"width":360,"height":584}
]}
