package errors;

import okhttp3.Response;

/**
 * 实现响应出错时应该出现的异常。
 */
public final class HttpResponseException extends AppException {

  /**
   * Stored by reference and may be null. This class never reads or closes the response or its
   * body.
   */
  private final Response mResponse;

  /**
   * 使用指定消息和响应值构造函数。
   *
   * @param message 异常的消息。
   * @param cause 异常的原因。
   * @param response 异常相关的 HTTP 响应对象。
   */
  public HttpResponseException(String message, Throwable cause, Response response) {
    super(message, cause);
    mResponse = response;
  }

  /**
   * 使用指定消息和响应值构造函数。
   *
   * @param message 异常的消息。
   * @param response 异常相关的 HTTP 响应对象。
   */
  public HttpResponseException(String message, Response response) {
    super(message);
    mResponse = response;
  }

  /**
   * 获得相关 HTTP 响应对象。
   *
   * @return HTTP 响应。
   */
  public Response getResponse() {
    return mResponse;
  }
}
