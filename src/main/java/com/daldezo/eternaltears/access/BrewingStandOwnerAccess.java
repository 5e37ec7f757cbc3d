/*
 * Declares get and set methods for a single owner UUID.
 */
package com.daldezo.eternaltears.access;

import java.util.UUID;

public interface BrewingStandOwnerAccess {
    UUID eternalTears$getBrewingOwner();
    void eternalTears$setBrewingOwner(UUID owner);
}
