/*
 * Declares a type implementing the JDK NameServiceDescriptor interface, with no members of its
 * own.
 */
package app.nameservice;

import sun.net.spi.nameservice.NameServiceDescriptor;

public class NameServiceProvider implements NameServiceDescriptor {
}
