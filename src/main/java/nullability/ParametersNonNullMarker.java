package nullability;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * 参数默认视为非空的标记接口。
 */
@com.google.errorprone.annotations.CheckReturnValue
@ParametersAreNonnullByDefault
public interface ParametersNonNullMarker {
}
