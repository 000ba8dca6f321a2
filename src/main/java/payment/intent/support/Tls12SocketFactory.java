/*
 * SSL socket factory that wraps the platform default TLS factory and limits every socket it
 * creates to TLSv1.2. Each createSocket overload delegates, then passes the result through
 * enforceTls12; cipher suite queries go straight to the delegate.
 */
package payment.intent.support;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class Tls12SocketFactory extends SSLSocketFactory {

  public SSLSocketFactory delegate;

  public Tls12SocketFactory() throws KeyManagementException, NoSuchAlgorithmException {
    SSLContext context = SSLContext.getInstance("TLS");
    // Null arguments select the default key managers, trust managers and random source.
    context.init(null, null, null);
    delegate = context.getSocketFactory();
  }

  /**
   * Non-SSL or null sockets are returned unchanged; SSL sockets lose every protocol except
   * TLSv1.2, so a server without it fails the handshake.
   */
  public final Socket enforceTls12(Socket socket) {
    if (socket != null && socket instanceof SSLSocket) {
      ((SSLSocket) socket).setEnabledProtocols(new String[]{"TLSv1.2"});
    }
    return socket;
  }

  @Override
  public Socket createSocket() throws IOException {
    // Unconnected socket; the protocol limit is set before any connect or handshake.
    return enforceTls12(delegate.createSocket());
  }

  @Override
  public Socket createSocket(String host, int port) throws IOException, UnknownHostException {
    return enforceTls12(delegate.createSocket(host, port));
  }

  @Override
  public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException, UnknownHostException {
    return enforceTls12(delegate.createSocket(host, port, localHost, localPort));
  }

  @Override
  public Socket createSocket(InetAddress host, int port) throws IOException {
    return enforceTls12(delegate.createSocket(host, port));
  }

  @Override
  public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
    return enforceTls12(delegate.createSocket(address, port, localAddress, localPort));
  }

  @Override
  public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
    // Layers TLS over an existing connected socket; autoClose decides whether closing it also
    // closes the underlying socket.
    return enforceTls12(delegate.createSocket(socket, host, port, autoClose));
  }

  @Override
  public String[] getDefaultCipherSuites() {
    return delegate.getDefaultCipherSuites();
  }

  @Override
  public String[] getSupportedCipherSuites() {
    return delegate.getSupportedCipherSuites();
  }
}
