// Stand-in for ZXing's QRCodeDecoderMetaData (a mirrored code) as QrCodeReader tests for it.
package app.qr.model;

public class MirroredMeta {
}
