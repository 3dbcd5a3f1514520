// Stand-in for a gson exception under the obfuscated name the real gson jar lacks.
package com.google.gson;

public class m_2 extends JsonParseException {
    public m_2(String message) {
        super(message);
    }
}
