// Stand-in for the Luban library (top.zibin:Luban 1.1.x, not served by Maven): decides per path
// whether an image is compressed (false: the original file is handed on).
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
