// Stand-in for the OkHttp library's client wrapper: only the request object that httpjob fills and httputils2service sends.
package anywheresoftware.b4h.okhttp;

public class OkHttpClientWrapper {
    public static class OkHttpRequest {
        public String url, method = "GET";
        public byte[] body;
        public String contentType;

        public void InitializeGet(String url) {
            this.url = url;
            method = "GET";
            body = null;
        }

        public void InitializePost2(String url, byte[] data) {
            this.url = url;
            method = "POST";
            body = data;
            contentType = "application/x-www-form-urlencoded";
        }

        public void SetContentType(String contentType) {
            this.contentType = contentType;
        }
    }
}
