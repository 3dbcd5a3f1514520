// Stand-in for Flutter's message codec: b decodes one message.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

public interface MessageCodec {
    Object b(ByteBuffer message);
}
