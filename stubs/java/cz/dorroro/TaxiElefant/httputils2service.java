// Stand-in for the HttpUtils2Service module of the OkHttpUtils2 library: sends a job's request off the main thread and raises JobDone.
package cz.dorroro.TaxiElefant;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4h.okhttp.OkHttpClientWrapper;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class httputils2service {
public static String  _process_globals() throws Exception{
return "";
}

// Posted, so the request leaves only after the calling sub has returned (SetContentType after PostString counts).
public static void  _submitjob(final httpjob _job) {
BA.handler.post(() -> {
Thread t = new Thread(() -> _execute(_job));
t.setDaemon(true);
t.start();
});
}

private static void  _execute(httpjob _job) {
OkHttpClientWrapper.OkHttpRequest r = _job._req;
try {
// HttpURLConnection follows no redirect between http and https; OkHttp, used by the real service,
// does by default.
HttpURLConnection c = (HttpURLConnection) new URL(r.url).openConnection();
c.setConnectTimeout(30000);
c.setReadTimeout(30000);
c.setRequestMethod(r.method);
if (r.body != null) {
c.setDoOutput(true);
if (r.contentType != null) c.setRequestProperty("Content-Type", r.contentType);
try (OutputStream out = c.getOutputStream()) { out.write(r.body); }
}
int code = c.getResponseCode();
InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream();
byte[] data = new byte[0];
if (in != null) try (InputStream i = in) { data = i.readAllBytes(); }
_job._success = code >= 200 && code < 300;
if (_job._success) _job._data = data;
else _job._errormessage = data.length > 0 ? new String(data, "UTF8") : code + " " + c.getResponseMessage();
c.disconnect();
} catch (Exception e) {
_job._success = false;
_job._errormessage = e.toString();
}
BA target = _job._target instanceof B4AClass.ImplB4AClass ? ((B4AClass.ImplB4AClass) _job._target).getBA() : _job.getBA();
target.raiseEventFromDifferentThread(_job, "jobdone", _job);
}
}
