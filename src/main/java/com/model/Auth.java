package com.model;

import java.io.Serializable;

/**
 * The auth block of {@code PRhAuthPage}; nothing reads its fields, so it carries none.
 */
public class Auth implements Serializable {
}
