// Stand-in for ChatKit's MessageContentType (com.stfalcon.chatkit): a message with an image.
package com.stfalcon.chatkit.commons.models;

public interface MessageContentType extends IMessage {
    interface Image extends IMessage {
        String getImageUrl();
    }
}
