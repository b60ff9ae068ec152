{"views":[
{"name":"pnlbackground","type":"Panel","parent":"","left":0,"top":0,"width":360,"height":640,"color":"#FFF4F5F7"},
{"name":"lblback","type":"Label","parent":"","left":0,"top":0,"width":56,"height":56,"text":"\uf060","textSize":20,"textColor":"#FF19304B","font":"FontAwesome","gravity":"CENTER"},
{"name":"lbltitle","type":"Label","parent":"","left":56,"top":0,"width":240,"height":56,"text":"Our services","textSize":20,"textColor":"#FF19304B","font":"DEFAULT_BOLD","gravity":"LEFT|CENTER_VERTICAL"},
{"name":"xclvproducts","type":"CustomView","parent":"","left":0,"top":56,"width":360,"height":584,"class":"b4a.example3.customlistview","props":{"DividerColor":"#00000000","DividerHeight":0,"PressedColor":"#FFDDE3EA","InsertAnimationDuration":0,"ListOrientation":"Vertical","ShowScrollBar":false}},
{"name":"pnlsinviajes","type":"Panel","parent":"","left":50,"top":250,"width":260,"height":130,"color":"#00000000","visible":false},
{"name":"lblsinviajesicon","type":"Label","parent":"pnlsinviajes","left":0,"top":0,"width":260,"height":70,"text":"\uf1b9","textSize":44,"textColor":"#FF6B7280","font":"FontAwesome","gravity":"CENTER"},
{"name":"lblsinviajes","type":"Label","parent":"pnlsinviajes","left":0,"top":74,"width":260,"height":50,"text":"No services available","textSize":15,"textColor":"#FF6B7280","gravity":"CENTER"}
]}
