package com.quavano.krishnamma;

/**
 * Sign-in after logout: the same screen and server call as Registration.
 */
public class Login extends Registration {
}
