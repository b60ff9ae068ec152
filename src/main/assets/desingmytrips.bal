{"views":[
{"name":"pnlbackground","type":"Panel","parent":"","left":0,"top":0,"width":360,"height":640,"color":"#FFF4F5F7"},
{"name":"lblback","type":"Label","parent":"","left":0,"top":0,"width":56,"height":56,"text":"\uf060","textSize":20,"textColor":"#FF19304B","font":"FontAwesome","gravity":"CENTER"},
{"name":"lbltitle","type":"Label","parent":"","left":56,"top":0,"width":240,"height":56,"text":"My trips","textSize":20,"textColor":"#FF19304B","font":"DEFAULT_BOLD","gravity":"LEFT|CENTER_VERTICAL"},
{"name":"pnlfechasviajes","type":"Panel","parent":"","left":16,"top":60,"width":328,"height":56,"color":"#FFFFFFFF","cornerRadius":12},
{"name":"lblfechaviajes","type":"Label","parent":"pnlfechasviajes","left":14,"top":4,"width":260,"height":26,"text":"Current","textSize":16,"textColor":"#FF19304B","font":"DEFAULT_BOLD","gravity":"LEFT|CENTER_VERTICAL"},
{"name":"lblmytripssubtitle","type":"Label","parent":"pnlfechasviajes","left":14,"top":28,"width":260,"height":22,"text":"Ongoing and future rides","textSize":12,"textColor":"#FF6B7280","gravity":"LEFT|CENTER_VERTICAL"},
{"name":"lblfechasicon","type":"Label","parent":"pnlfechasviajes","left":280,"top":0,"width":48,"height":56,"text":"\uf078","textSize":16,"textColor":"#FF148F98","font":"FontAwesome","gravity":"CENTER"},
{"name":"xclvhistorialviajes","type":"CustomView","parent":"","left":0,"top":124,"width":360,"height":516,"class":"b4a.example3.customlistview","props":{"DividerColor":"#00000000","DividerHeight":0,"PressedColor":"#FFDDE3EA","InsertAnimationDuration":0,"ListOrientation":"Vertical","ShowScrollBar":false}},
{"name":"pnlsinviajes","type":"Panel","parent":"","left":50,"top":260,"width":260,"height":130,"color":"#00000000","visible":false},
{"name":"lblsinviajesicon","type":"Label","parent":"pnlsinviajes","left":0,"top":0,"width":260,"height":70,"text":"\uf1b9","textSize":44,"textColor":"#FF6B7280","font":"FontAwesome","gravity":"CENTER"},
{"name":"lblsinviajes","type":"Label","parent":"pnlsinviajes","left":0,"top":74,"width":260,"height":50,"text":"No rides to show","textSize":15,"textColor":"#FF6B7280","gravity":"CENTER"},
{"name":"pnlpdfview","type":"Panel","parent":"","left":0,"top":0,"width":360,"height":640,"color":"#FFFFFFFF","visible":false},
{"name":"pnlwebsalir","type":"Panel","parent":"pnlpdfview","left":0,"top":0,"width":56,"height":56,"color":"#00000000"},
{"name":"lblwebsaliricon","type":"Label","parent":"pnlwebsalir","left":0,"top":0,"width":56,"height":56,"text":"\uf00d","textSize":20,"textColor":"#FF19304B","font":"FontAwesome","gravity":"CENTER"},
{"name":"lblreceipttitle","type":"Label","parent":"pnlpdfview","left":56,"top":0,"width":240,"height":56,"text":"Receipt","textSize":18,"textColor":"#FF19304B","font":"DEFAULT_BOLD","gravity":"LEFT|CENTER_VERTICAL"},
{"name":"wkwebviewinfo","type":"WebView","parent":"pnlpdfview","left":0,"top":56,"width":360,"height":584}
]}
