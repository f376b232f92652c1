package uni.UNIBC9BF5E;

/**
 * 该类的作用，是为DataBinding提供入口
 */

public class DataBindingTriggerClass {
}
