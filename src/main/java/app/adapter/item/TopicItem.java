/*
 * Wraps one topic as a list row whose display name is built once at construction, optionally
 * prefixed with its priority. Font and spacing values are read from the shared settings on each
 * call.
 */
package app.adapter.item;

import app.bible.topic.TopicList;
import app.data.bible.AppSettings;

public class TopicItem implements ListItem {
    private AppSettings settings;

    private TopicList topic;

    private String topicName;

    public TopicItem(TopicList topic, AppSettings settings, boolean withPriority) {
        this.topic = topic;

        StringBuilder topicNameBuilder = new StringBuilder();

        // With withPriority true, priority 3 and content "Faith", the name becomes "3. Faith";
        // with withPriority false it is just "Faith".
        if (withPriority) {
            topicNameBuilder.append(topic.getPriority() + ". ");
        }

        topicNameBuilder.append(topic.getContent());

        this.topicName = topicNameBuilder.toString();
        this.settings = settings;
    }

    public String getFontName() {
        return settings.getTextSetting().getFontName();
    }

    public int getFontSizeLevel() {
        return settings.getTextSetting().getFontSizeLevel();
    }

    public int getLineSpacingLevel() {
        return settings.getTextSetting().getLineSpacingLevel();
    }

    public TopicList getTopicList() {
        return topic;
    }

    public String getTopicName() {
        return topicName;
    }

    @Override
    public int getItemType() {
        return TOPIC_LIST;
    }
}
