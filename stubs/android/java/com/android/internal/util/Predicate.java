// Stand-in for the framework's hidden com.android.internal.util.Predicate, which SDK 35 no longer
// has: Fresco 1.x calls it (library not served in that form).
package com.android.internal.util;

public interface Predicate<T> { boolean apply(T t); }
