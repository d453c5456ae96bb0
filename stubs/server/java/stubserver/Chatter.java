/*
 * Turns one user message into a reply by lowercasing and splitting it into words and hashing the
 * trimmed, lowercased text, so the same character and text always pick the same opener,
 * question-or-statement line and closer. The {nickname}, {focus}, {like} and {name} placeholders
 * in those lines are then filled in. A word that starts with one of the character's likes adds a
 * sentence, two rapport points and a happy fallback emotion. Otherwise the emotion comes from the
 * emotionWords entry with the most prefix hits among the words, and it is kept only if the
 * character lists it.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Composes a character's reply from the user's text and the character's seed data (openers,
 * question and statement lines, likes, emotions). Nothing is canned: the focus word, the line
 * picked and the emotion all follow from the text.
 */
final class Chatter {
    private static final Set<String> STOP = Set.of(
            "the", "and", "you", "your", "are", "was", "what", "that", "this", "with", "have", "for",
            "how", "why", "when", "where", "who", "can", "could", "would", "will", "just", "about",
            "there", "they", "them", "then", "than", "from", "into", "like", "today", "really", "very",
            "please", "tell", "some", "does", "did", "don't", "i'm", "it's", "me", "my", "tonight", "feel",
            "know", "think", "want", "been", "much", "also", "here", "doing");

    private Chatter() {
    }

    /** The reply text and emotion for one user message. */
    record Reply(String text, String emotion, int rapportGain) {
    }

    static Reply reply(JsonObject character, String nickname, String userText, JsonObject emotionWords) {
        String text = userText == null ? "" : userText.trim();
        List<String> words = words(text);
        String focus = focus(words);
        int h = Math.abs(text.toLowerCase(Locale.ROOT).hashCode());
        String like = null;
        JsonArray likes = character.getAsJsonArray("likes");
        for (String w : words) {
            for (JsonElement l : likes) {
                if (w.startsWith(l.getAsString())) {
                    like = l.getAsString();
                }
            }
        }
        boolean sharedLike = like != null;
        if (like == null) {
            like = likes.get(h % likes.size()).getAsString();
        }
        if (focus == null) {
            focus = sharedLike ? like : "that";
        }
        boolean question = text.endsWith("?") || (!words.isEmpty() && Set.of("what", "why", "how", "when", "where", "who",
                "do", "are", "can", "is").contains(words.get(0)));
        StringBuilder sb = new StringBuilder();
        sb.append(pick(character.getAsJsonArray("openers"), h));
        sb.append(' ');
        sb.append(pick(character.getAsJsonArray(question ? "question" : "statement"), h / 7));
        if (sharedLike) {
            sb.append(" You like ").append(like).append(" too? That makes me happy.");
        }
        if (text.length() > 80) {
            sb.append(" That was a lot to tell me, and I read every word.");
        }
        sb.append(' ').append(pick(character.getAsJsonArray("closers"), h / 13));
        String out = sb.toString()
                .replace("{nickname}", nickname == null || nickname.isEmpty() ? "you" : nickname)
                .replace("{focus}", focus)
                .replace("{like}", like)
                .replace("{name}", character.get("name").getAsString());
        String emotion = emotion(words, character, emotionWords, sharedLike);
        int gain = 1 + Math.min(4, words.size() / 5) + (sharedLike ? 2 : 0);
        return new Reply(out, emotion, gain);
    }

    /** Whether the user's text asks the character for a picture (a photo, a pic, a selfie). */
    static boolean asksForPicture(String userText) {
        for (String w : words(userText == null ? "" : userText)) {
            if (w.startsWith("photo") || w.startsWith("picture") || w.equals("pic") || w.equals("pics") || w.startsWith("selfie")) {
                return true;
            }
        }
        return false;
    }

    private static String pick(JsonArray lines, int h) {
        return lines.get(Math.abs(h) % lines.size()).getAsString();
    }

    static List<String> words(String text) {
        List<String> out = new ArrayList<>();
        for (String w : text.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}']+")) {
            if (!w.isEmpty()) {
                out.add(w);
            }
        }
        return out;
    }

    /** The longest word that is not a stop word; ties go to the later word. */
    private static String focus(List<String> words) {
        String best = null;
        for (String w : words) {
            if (w.length() < 3 || STOP.contains(w)) {
                continue;
            }
            if (best == null || w.length() >= best.length()) {
                best = w;
            }
        }
        return best;
    }

    private static String emotion(List<String> words, JsonObject character, JsonObject emotionWords, boolean sharedLike) {
        JsonArray allowed = character.getAsJsonArray("emotions");
        String found = null;
        int bestCount = 0;
        for (Map.Entry<String, JsonElement> e : emotionWords.entrySet()) {
            int count = 0;
            for (JsonElement k : e.getValue().getAsJsonArray()) {
                for (String w : words) {
                    if (w.startsWith(k.getAsString())) {
                        count++;
                    }
                }
            }
            if (count > bestCount) {
                bestCount = count;
                found = e.getKey();
            }
        }
        if (found == null && sharedLike) {
            found = "happy";
        }
        if (found != null) {
            for (JsonElement a : allowed) {
                if (a.getAsString().equals(found)) {
                    return found;
                }
            }
        }
        return allowed.get(0).getAsString();
    }
}
