/*
 * Keeps three Firebase client header keys, each built from a header name and d_2.e, and stores the
 * two providers and the optional app info passed in at construction; the shown code only stores
 * these values and reads none of them.
 */
package app.headers;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import m0.l_2;

import p1.j_2;

import x1.i;

import x2.d_2;

/**
 * 提供 Firebase 客户端请求头所需的键与信息来源。
 */
public class FirebaseHeaderProvider implements HeaderProvider{

  /** 客户端日志类型请求头。 */
  private static final d_2.f_2<String> logTypeKey = d_2.f_2.b("x-firebase-client-log-type", d_2.e);
  /** 客户端标识请求头。 */
  private static final d_2.f_2<String> clientKey = d_2.f_2.b("x-firebase-client", d_2.e);
  /** GMP 应用 ID 请求头。 */
  private static final d_2.f_2<String> gmpIdKey = d_2.f_2.b("x-firebase-gmpid", d_2.e);
  /** 心跳信息提供者。 */
  private final q1.b_2<i> heartbeatInfoProvider;
  /** 用户代理信息提供者。 */
  private final q1.b_2<j_2> userAgentProvider;
  /** 应用基础信息，可能为空。 */
  private final l_2 appInfo;

  /**
   * Stores the arguments as given, with no null checks; appInfo may be null, so any later use of
   * it must allow for that.
   */
  public FirebaseHeaderProvider(
      @NonNull
      q1.b_2<i> heartbeatInfoProvider,
      @NonNull
      q1.b_2<j_2> userAgentProvider,
      @Nullable l_2 appInfo)
  {
    this.heartbeatInfoProvider = heartbeatInfoProvider;
    this.userAgentProvider = userAgentProvider;
    this.appInfo = appInfo;
  }

}
