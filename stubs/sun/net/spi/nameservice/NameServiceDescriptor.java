// Stand-in for the JDK 8 internal sun.net.spi.nameservice.NameServiceDescriptor (absent from JDK 9+ and
// android-all): an empty marker interface, as the one implementing class declares no members.
package sun.net.spi.nameservice;

public interface NameServiceDescriptor {
}
