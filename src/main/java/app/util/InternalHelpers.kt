/*
 * Standalone helpers: a flag-gated FIPS check, hash mixing, string builders, fixed sequences of
 * composer calls, argument checks, and name lookups for numeric state codes.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE")

package app.util

import O0.L_2
import U.p_2
import F0.h_2
import app.ui.gacha.b_2
import l3.n_2
import t.i_2
import app.util.KotlinIntrinsics as k
import U.K
import U.V
import U.b
import U.f0
import U.p

/**
 * True exactly when E6.a_2.b.get() returns false.
 */
fun isFipsDisabled(algorithm: Int): Boolean = !E6.a_2.b.get()

/**
 * With the flag clear, returns true without any lookup. With it set, it calls Conscrypt's
 * isBoringSslFIPSBuild by reflection; any exception, such as a missing class or method, is logged
 * and yields false.
 */
fun isFipsBuildAvailable(algorithm: Int): Boolean {
	if (E6.a_2.b.get()) {
		val available = try {
			val cls = Class.forName("org.conscrypt.Conscrypt")
			cls.getMethod("isBoringSslFIPSBuild").invoke(null) as Boolean
		} catch (e: Exception) {
			E6.a_2.a.info("Conscrypt is not available or does not support checking for FIPS build.")
			false
		}
		if (!available) return false
	}
	return true
}

/**
 * Int arithmetic wraps on overflow; for example, hash 10, seed 3 and multiplier 31 give (10 + 3) ×
 * 31 = 403.
 */
fun hashCombineObject(seed: Int, multiplier: Int, style: L_2): Int = (style.hashCode() + seed) * multiplier

fun hashCombineString(seed: Int, multiplier: Int, text: String): Int = (text.hashCode() + seed) * multiplier

fun readCachedValue(key: Int, composer: p_2, flag: Boolean): Any? {
	composer.p(flag)
	composer.V(key)
	return composer.K()
}

/**
 * Output order differs from parameter order: concatWithChar('!', "a", "b") gives "ab!".
 */
fun concatWithChar(suffix: Char, prefix: String, middle: String): String = StringBuilder(prefix).append(middle).append(suffix).toString()

/**
 * concatIntPair(3, 4, "x=", ",") gives "x=3,4".
 */
fun concatIntPair(first: Int, second: Int, prefix: String, separator: String): String = StringBuilder(prefix).append(first).append(separator).append(second).toString()

fun concatIntString(value: Int, prefix: String, suffix: String): String = StringBuilder(prefix).append(value).append(suffix).toString()

fun composeText(composer: p_2, key: Int, id: Int, textComposer: p_2, flag: Boolean): String {
	composer.V(key)
	val text = b_2.V(textComposer, id)
	composer.p(flag)
	return text
}

fun concatMixed(prefix: String, first: Int, separator: String, second: Int, suffix: String): String
	= StringBuilder(prefix).append(first).append(separator).append(second).append(suffix).toString()

fun concatFour(first: String, second: String, third: String, fourth: String): String = first + second + third + fourth

/**
 * Same text as concatMixed, but returns the builder so callers can keep appending.
 */
fun buildConcatenated(prefix: String, first: Int, separator: String, second: Int, suffix: String): StringBuilder
	= StringBuilder(prefix).append(first).append(separator).append(second).append(suffix)

fun noWhenBranch(key: Int, composer: p_2, flag: Boolean): NoWhenBranchMatchedException {
	composer.V(key)
	composer.p(flag)
	return NoWhenBranchMatchedException()
}

/**
 * The composables pass the node hash as both value and key, with F0.j.j as block.
 */
fun applyModifier(value: Int, composer: p_2, key: Int, block: h_2) {
	composer.f0(value)
	composer.b(key, block)
}

fun invokeAndSet(value: Int, content: c0.b_2, composer: p_2, flag: Boolean) {
	content.invoke(composer, value)
	composer.p(flag)
}

fun requireNonNullArgs(number: Number, first: i_2, firstName: String, second: n_2, secondName: String) {
	number.toInt()
	k.f(first, firstName)
	k.f(second, secondName)
}

/**
 * Returns normally only for null; any non-null value throws ClassCastException.
 */
fun requireNull(value: Any?) {
	if (value != null) throw ClassCastException()
}

fun appendLabeled(builder: StringBuilder, label: String, value: Long, suffix: String) {
	builder.append(label)
	builder.append(value)
	builder.append(suffix)
}

/**
 * Codes outside 1 to 5, including 0, return the four-letter string "null", not a null reference.
 */
fun describeMeasureState(state: Int): String = when (state) {
	1 -> "Measuring"
	2 -> "LookaheadMeasuring"
	3 -> "LayingOut"
	4 -> "LookaheadLayingOut"
	5 -> "Idle"
	else -> "null"
}

/**
 * Same fallback: codes outside 1 to 10 give the string "null".
 */
fun tokenTypeName(token: Int): String = when (token) {
	1 -> "BEGIN_ARRAY"
	2 -> "END_ARRAY"
	3 -> "BEGIN_OBJECT"
	4 -> "END_OBJECT"
	5 -> "NAME"
	6 -> "STRING"
	7 -> "NUMBER"
	8 -> "BOOLEAN"
	9 -> "NULL"
	10 -> "END_DOCUMENT"
	else -> "null"
}
