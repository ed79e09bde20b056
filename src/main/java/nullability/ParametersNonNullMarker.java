package nullability;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * 参数默认视为非空的标记接口。
 */
@ed.b_2
@ParametersAreNonnullByDefault
public interface ParametersNonNullMarker {
}
