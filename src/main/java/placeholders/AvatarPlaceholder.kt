package placeholders

import androidx.annotation.DrawableRes
import com.prinovio.loki.R

/** What a round picture shows while it loads or when it has none. */
enum class AvatarPlaceholder(@DrawableRes val drawable: Int) {
    Default(R.drawable.img_avatar_placeholder),
}
