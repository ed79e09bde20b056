package range;

/**
 * One end of a panel's range, passed as the minimum and maximum to
 * RangeListener.onRangeChanged. No caller reads a member of it.
 */
public interface RangeBound {
}
