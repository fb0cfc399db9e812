// Stand-in for Mojang's authlib.
package com.mojang.authlib;

import java.util.UUID;

/** A player's id and name, read with getId() and getName(). */
public record GameProfile(UUID getId, String getName) {
}
