/*
 * Turns a list of Item into a result of type T, and NullTransformer ignores its input and returns
 * null.
 */
package transform;

import java.util.List;

/**
 * 数据源转换类，将{@link Item}的数据转换为需要的格式
 */
public abstract class Transformer<T> {
    public abstract T transform(List<Item> items);

    public static class NullTransformer extends Transformer {
        @Override
        public Object transform(List items) {
            return null;
        }
    }
}
