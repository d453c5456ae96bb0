package com.prinovio.loki.domain.contents.model

import com.google.gson.annotations.SerializedName

data class Rapport(
    val previousGrade: Grade,
    val currentGrade: Grade,
    val previousScore: Int,
    val currentScore: Int,
    val scoreVariation: Int
){
    enum class Grade(val value:Int) {
        @SerializedName("sss") SSS(8),

        @SerializedName("ss") SS(7),

        @SerializedName("s") S(6),

        @SerializedName("a_plus") A_PLUS(5),

        @SerializedName("a") A(4),

        @SerializedName("a_minus") A_MINUS(3),

        @SerializedName("b_plus") B_PLUS(2),

        @SerializedName("b") B(1),

        @SerializedName("b_minus") B_MINUS(0);

        /**
         * Returns the rank difference by value, positive when this grade ranks higher: SSS - A = 8
         * - 4 = 4. Results stay within -8..8.
         */
        operator fun minus(other: Grade): Int {
            return this.value - other.value
        }

        /**
         * The letter grades C to F that the chat room's grade badge (app.chat.ui.GradeBadge) tells
         * apart. The server's scale ends at B_MINUS, so no grade that it sends is one of them.
         */
        companion object {
            val C: Grade? = null
            val D: Grade? = null
            val E: Grade? = null
            val F: Grade? = null
        }
    }
}
