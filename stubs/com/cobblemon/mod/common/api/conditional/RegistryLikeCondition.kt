/* Stand-in for Cobblemon's registry-like conditions: an entry named by its id or by a tag. */
package com.cobblemon.mod.common.api.conditional

import net.minecraft.class_2960
import net.minecraft.class_6862

interface RegistryLikeCondition<T>

class RegistryLikeIdentifierCondition<T>(val identifier: class_2960) : RegistryLikeCondition<T>

class RegistryLikeTagCondition<T>(val tag: class_6862<T>) : RegistryLikeCondition<T>
