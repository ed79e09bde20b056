package errors;

/**
 * 校验错误。
 */
public final class ChecksumException extends AppException {

  /**
   * The MD5 string is stored as given and may be null. No constructor takes a cause.
   */
  private final String mMD5;

  /**
   * 使用指定消息构造异常。
   *
   * @param message 消息。
   * @param md5 校验后的 MD5 值。
   */
  public ChecksumException(String message, String md5) {
    super(message);
    mMD5 = md5;
  }

  /**
   * 获得校验后的 MD5 值。
   *
   * @return MD5 值。
   */
  public String getMD5() {
    return mMD5;
  }
}
