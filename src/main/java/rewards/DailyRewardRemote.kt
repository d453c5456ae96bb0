package rewards

import com.prinovio.loki.data.core.network.MeApi

/** The remote source of the daily reward (read and claim) on MeApi; [kind] 0 is the daily bonus. */
class DailyRewardRemote(@JvmField val api: MeApi, @JvmField val kind: Int)
