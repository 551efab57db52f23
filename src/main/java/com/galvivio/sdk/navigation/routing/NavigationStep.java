/*
 * Immutable step value whose only real field, averageSpeed, is always 1 because the sole
 * constructor sets it. Equality, hashing and the text form rest on no other state.
 */
package com.galvivio.sdk.navigation.routing;

import java.util.Objects;

public final class NavigationStep
{
    public final float averageSpeed;

    public NavigationStep()
    {
        averageSpeed = 1;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        // Comparing classes, not using instanceof, makes only another NavigationStep equal; since
        // the class is final, the two checks agree.
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }

        NavigationStep step = (NavigationStep) o;
        // Any other NavigationStep is equal without a field comparison, which matches comparing
        // averageSpeed, since every instance holds 1.
        return true;
    }

    @Override
    public int hashCode() {
        // Hashing one constant gives every instance the same code, which stays consistent with
        // equals.
        return Objects.hash(
                "");
    }

    @Override
    public String toString() {
        // Only averageSpeed is read from the object; every other entry is literal text.
        return "NavigationStep{" +
                "routePointOffset=" + 0 +
                ", routeEndPointOffset=" + 0 +
                ", afterLeftTime=" + 0 +
                ", distance=" + 0 +
                ", turnType=" + null +
                ", descriptionRoute='" + "" + '\'' +
                ", shortInstruction='" + "" + '\'' +
                ", averageSpeed=" + averageSpeed +
                ", ref='" + null + '\'' +
                ", maneuverID=" + 0 +
                ", streetName='" + null + '\'' +
                ", destinationName='" + null + '\'' +
                ", position=" + 0 +
                ", navLocation=" + null +
                ", extraInfo=" + null +
                ", nextExtraInfo=" + null +
                ", isDestination=" + false +
                '}';
    }
}
