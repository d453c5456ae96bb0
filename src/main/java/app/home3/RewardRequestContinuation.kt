package app.home3

import androidx.lifecycle.viewModelScope
import com.prinovio.loki.domain.monetize.model.AdsType
import kotlinx.coroutines.launch

fun HomeViewModel.request() {
        viewModelScope.launch {
            // Any failure is caught and ignored; the result is not used.
            runCatching {
                val type = AdsType.ELECTRIC
                // The ad type sent is USER_DAILY_REWARD, with null as the second argument.
                contextProvider.requestReward(AdsType.USER_DAILY_REWARD, null)
            }
        }
    }
