{"views":[
{"name":"pnlbackground","type":"Panel","parent":"","left":0,"top":0,"width":360,"height":640,"color":"#FFF4F5F7"},
{"name":"pnlefectphotoprofile","type":"Panel","parent":"","left":0,"top":0,"width":5,"height":5,"color":"#CC19304B"},
{"name":"lblback","type":"Label","parent":"","left":0,"top":0,"width":56,"height":56,"text":"\uf060","textSize":20,"textColor":"#FF19304B","font":"FontAwesome","gravity":"CENTER"},
{"name":"lbltitle","type":"Label","parent":"","left":56,"top":0,"width":240,"height":56,"text":"My profile","textSize":20,"textColor":"#FF19304B","font":"DEFAULT_BOLD","gravity":"LEFT|CENTER_VERTICAL"},
{"name":"btneditprofile","type":"Label","parent":"","left":304,"top":0,"width":56,"height":56,"text":"\uf040","textSize":20,"textColor":"#FF148F98","font":"FontAwesome","gravity":"CENTER","tag":false},
{"name":"xclvperfil","type":"CustomView","parent":"","left":0,"top":56,"width":360,"height":584,"class":"b4a.example3.customlistview","props":{"DividerColor":"#00000000","DividerHeight":0,"PressedColor":"#FFDDE3EA","InsertAnimationDuration":0,"ListOrientation":"Vertical","ShowScrollBar":false}},
{"name":"pnldialogphotoprofile","type":"Panel","parent":"","left":0,"top":0,"width":360,"height":640,"color":"#00000000","visible":false},
{"name":"pnlphotocard","type":"Panel","parent":"pnldialogphotoprofile","left":30,"top":130,"width":300,"height":380,"color":"#FFFFFFFF","cornerRadius":16},
{"name":"imgphotoprofiledialog","type":"ImageView","parent":"pnlphotocard","left":90,"top":20,"width":120,"height":120},
{"name":"lbltakephoto","type":"Label","parent":"pnlphotocard","left":20,"top":160,"width":260,"height":46,"text":"Take a photo","textSize":15,"textColor":"#FFFFFFFF","color":"#FF148F98","cornerRadius":23,"gravity":"CENTER","font":"DEFAULT_BOLD"},
{"name":"lblphotogallery","type":"Label","parent":"pnlphotocard","left":20,"top":216,"width":260,"height":46,"text":"Choose from gallery","textSize":15,"textColor":"#FFFFFFFF","color":"#FF148F98","cornerRadius":23,"gravity":"CENTER","font":"DEFAULT_BOLD"},
{"name":"lblbuttonsavephoto","type":"Label","parent":"pnlphotocard","left":20,"top":272,"width":260,"height":46,"text":"Save photo","textSize":15,"textColor":"#FF148F98","color":"#FFF4F5F7","cornerRadius":23,"gravity":"CENTER","font":"DEFAULT_BOLD"},
{"name":"lblcancelphoto","type":"Label","parent":"pnlphotocard","left":20,"top":326,"width":260,"height":40,"text":"Cancel","textSize":14,"textColor":"#FF6B7280","gravity":"CENTER"}
]}
