/*
 * Source-only annotation: the compiler discards it, so reflection never sees it.
 */
package com.prinovio.loki.domain.core.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ThemeProperties {
}
