/*
 * Ad-completion outcomes modelled as singleton implementations of one interface: each nested class
 * has a private constructor and a shared INSTANCE, so callers can compare outcomes by identity or
 * by equals.
 */
package com.prinovio.loki.domain.monetize.model;

public interface AdMobCompleteResult {

    public final class ElectricRewardPosted implements AdMobCompleteResult {
        public static final ElectricRewardPosted INSTANCE = new ElectricRewardPosted();

        private ElectricRewardPosted() {
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ElectricRewardPosted)) {
                return false;
            }

            // Reached only for another instance of this class, which counts as equal; with the
            // private constructor that instance is INSTANCE.
            return true;
        }

        public int hashCode() {
            // A fixed constant, consistent with equals because every instance of this class is
            // equal.
            return 1563402776;
        }

        public String toString() {
            return "ElectricRewardPosted";
        }
    }

    public final class UserDailyRewardPosted implements AdMobCompleteResult {
        public static final UserDailyRewardPosted INSTANCE = new UserDailyRewardPosted();

        private UserDailyRewardPosted() {
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UserDailyRewardPosted)) {
                return false;
            }

            // Any instance of this class passing the type check is equal, matching the singleton
            // design.
            return true;
        }

        public int hashCode() {
            return -818638833;
        }

        public String toString() {
            return "UserDailyRewardPosted";
        }
    }
}
