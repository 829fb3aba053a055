package util;

public interface Lazy<T> {
    T getValue();
}
