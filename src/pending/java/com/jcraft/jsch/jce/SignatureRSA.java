/*
 * RSA signing and verification over the JCE, with a SHA1withRSA Signature in field a and an RSA
 * KeyFactory in field b. init must run first to create both; then e or a builds a private or
 * public key and puts the Signature into sign or verify mode, g feeds data, and h signs or d
 * verifies.
 */
package com.jcraft.jsch.jce;

import com.jcraft.jsch.Buffer;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.RSAPrivateKeySpec;
import java.security.spec.RSAPublicKeySpec;

public class SignatureRSA implements com.jcraft.jsch.SignatureRSA{
  public Signature a;
  public KeyFactory b;

  @Override
  public void init() throws Exception {
    a=Signature.getInstance("SHA1withRSA");
    b=KeyFactory.getInstance("RSA");
  }

  @Override
  public void e(byte[] d, byte[] n) throws Exception{
    // RSAPrivateKeySpec takes the modulus first, so n is the modulus and d the private exponent;
    // BigInteger reads both as signed big-endian bytes.
    RSAPrivateKeySpec rsaPrivKeySpec=new RSAPrivateKeySpec(new BigInteger(n),
                                                           new BigInteger(d));
    PrivateKey privKey=b.generatePrivate(rsaPrivKeySpec);
    a.initSign(privKey);
  }
  @Override
  public void a(byte[] e, byte[] n) throws Exception{
    RSAPublicKeySpec spec=new RSAPublicKeySpec(new BigInteger(n),
					       new BigInteger(e));
    PublicKey pubKey=b.generatePublic(spec);
    a.initVerify(pubKey);
  }

  @Override
  public boolean d(byte[] sig) throws Exception{
    Buffer buf=new Buffer(sig);
    byte[] _sig=null;
    // Strip the "ssh-rsa" wrapper and keep only the raw signature blob
    if(new String(buf.p()).equals("ssh-rsa")){
      // j serves as the blob length and s as its start offset in sig, so the copy takes j bytes
      // from sig starting at index s.
      int j=buf.i();
      int s=buf.n();
      _sig=new byte[j];
      System.arraycopy(sig, s, _sig, 0, j);
    }
    else{
      // Without the ssh-rsa prefix the whole input goes to verify unchanged.
      _sig=sig;
    }
    return a.verify(_sig);
  }

  @Override
  public void g(byte[] H) throws Exception{
    a.update(H);
  }

  @Override
  public byte[] h() throws Exception{
    // Signs all data passed to g since initSign or the previous sign call.
    return a.sign();
  }
}
