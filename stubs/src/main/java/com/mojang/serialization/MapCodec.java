// Stand-in for DataFixerUpper's MapCodec: only what Sculks of Arda calls. Blocks name theirs; nothing decodes here.
package com.mojang.serialization;

public abstract class MapCodec<A> {
}
