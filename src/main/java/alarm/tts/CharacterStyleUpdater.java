/*
 * Builds a state reducer that applies a character's look to a screen state: the name, the Live2D
 * position settings and the background URLs. For the alarm preview it also applies the emotion
 * list. Which screen it targets depends only on which constructor was used. The reducer reads the
 * current state from a StateUpdate and returns that state's copy with these fields filled in.
 */
package alarm.tts;

import com.prinovio.loki.domain.contents.model.CharacterDefaultStyle;
import com.prinovio.loki.domain.contents.model.Live2DAsset;
import com.prinovio.loki.domain.contents.model.PositionSettings;

import java.util.List;

import kotlin.jvm.functions.Function1;

import alarm.preview.AlarmPreviewScreenState;

import app.container.StateUpdate;

import dalvovik.DalvoVikScreenState;

public final class CharacterStyleUpdater implements Function1 {

    /**
     * Set only by the constructors: 1 for the alarm preview screen and 0 for the DalvoVik screen.
     */
    public final int kind;
    public final CharacterDefaultStyle style;
    public final Live2DAsset live2DAsset;
    public final String characterName;

    /**
     * Using the order (style, asset, name) selects kind 1, so invoke expects an
     * AlarmPreviewScreenState.
     */
    public CharacterStyleUpdater(CharacterDefaultStyle characterDefaultStyle, Live2DAsset live2DAsset, String str) {
        this.kind = 1;
        this.style = characterDefaultStyle;
        this.live2DAsset = live2DAsset;
        this.characterName = str;
    }

    /**
     * Using the order (name, asset, style) selects kind 0, so invoke expects a
     * DalvoVikScreenState. Passing arguments in the wrong order picks the other screen, and the
     * cast in invoke then fails.
     */
    public CharacterStyleUpdater(String str, Live2DAsset live2DAsset, CharacterDefaultStyle characterDefaultStyle) {
        this.kind = 0;
        this.characterName = str;
        this.live2DAsset = live2DAsset;
        this.style = characterDefaultStyle;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                DalvoVikScreenState dalvoVikScreenState =
                        (DalvoVikScreenState) ((StateUpdate) obj).state;
                // Both live2DAsset and style are dereferenced here, so a null for either throws in
                // this branch.
                PositionSettings positionSettings = this.live2DAsset.getPositionSettings();
                CharacterDefaultStyle style = this.style;
                String backgroundUrl = style.getBackgroundUrl();
                String backgroundPreviewUrl = style.getBackgroundPreviewUrl();
                return DalvoVikScreenState.copy(dalvoVikScreenState, this.characterName, positionSettings,
                        backgroundUrl, backgroundPreviewUrl, null, 33);
            }
            default: {
                AlarmPreviewScreenState alarmPreviewScreenState =
                        (AlarmPreviewScreenState) ((StateUpdate) obj).state;
                CharacterDefaultStyle style = this.style;
                String backgroundPreviewUrl = style.getBackgroundPreviewUrl();
                String backgroundUrl = style.getBackgroundUrl();
                Live2DAsset live2DAsset = this.live2DAsset;
                PositionSettings positionSettings = live2DAsset.getPositionSettings();
                // Only the preview state receives the asset's emotions, together with both
                // background URLs and the position settings. The trailing constant goes to copy
                // unchanged.
                List<String> emotions = live2DAsset.getEmotions();
                return AlarmPreviewScreenState.copy(alarmPreviewScreenState, false, false, false, false, false, false,
                        false, null, this.characterName, positionSettings, emotions, backgroundPreviewUrl,
                        backgroundUrl, null, null, null, null, null, 254207);
            }
        }
    }
}
