/*
 * Declares no members; implementing it only marks a class with this type.
 */
package com.torvirel.cv.digilocker.callbacks;

public interface DigiLockerTag {

    
    
}
