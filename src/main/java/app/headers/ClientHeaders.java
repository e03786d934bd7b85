/*
 * Holds three fixed header keys, each built from a header name and d_2.e, plus one process-wide
 * user-agent string that starts as "gl-java/" and that setUserAgent replaces, with volatile making
 * a new value visible to reads on other threads.
 */
package app.headers;

import x2.d_2;

public class ClientHeaders {

  private static final d_2.f_2<String> apiClientKey = d_2.f_2.b("x-goog-api-client", d_2.e);
  private static final d_2.f_2<String> resourcePrefixKey = d_2.f_2.b("google-cloud-resource-prefix", d_2.e);
  private static final d_2.f_2<String> requestParamsKey = d_2.f_2.b("x-goog-request-params", d_2.e);

  private static volatile String userAgent = "gl-java/";

  public static void setUserAgent(String userAgent) {
    ClientHeaders.userAgent = userAgent;
  }
}
