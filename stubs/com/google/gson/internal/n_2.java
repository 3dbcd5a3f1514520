// Stand-in for gson's object constructor under the obfuscated name the real gson jar lacks: k constructs.
package com.google.gson.internal;

public interface n_2 {
    Object k();
}
