package app.dispatch2

import C.e_2
import app.collections.readonly.i_2
import app.collections.readonly.n_2
import app.buffer.B_2
import app.buffer.D_2
import app.buffer.k
import app.buffer.q_2
import app.buffer.v_2

/** A file system that forwards calls to [delegate]. Directory listings are returned sorted, and
 * missing parent directories are created before a sink is opened. */
class DelegatingFileSystem(
  val delegate: k,
) : k() {
  /**
   * Copied into a new list before sorting, so the delegate's own list is left untouched.
   */
  override fun g(dir: v_2): List<v_2> {
    val result = ArrayList<v_2>()
    for (path in delegate.g(dir)) {
      result.add(path)
    }
    n_2.r(result)
    return result
  }

  override fun j(file: v_2): q_2 = delegate.j(file)

  override fun i(path: v_2): e_2? {
    // Null from the delegate passes through. Metadata without a symlink target is returned
    // unchanged.
    val metadata = delegate.i(path) ?: return null
    val symlinkTarget = metadata.e ?: return metadata
    return e_2(metadata.c, metadata.d, symlinkTarget, metadata.f, metadata.b, metadata.g,
        metadata.h, metadata.i)
  }

  override fun k(file: v_2): B_2 {
    var ancestor = file.b()
    // A path with no parent is opened directly.
    if (ancestor != null) {
      // Create the parent directories that don't exist yet.
      val missingAncestors = i_2<v_2>()
      // The walk stops at the first ancestor for which f is true, or after the root.
      while (ancestor != null && !f(ancestor)) {
        missingAncestors.i(ancestor)
        ancestor = ancestor.b()
      }
      for (missingAncestor in missingAncestors) {
        delegate.c(missingAncestor)
      }
    }

    return delegate.k(file)
  }

  override fun a(file: v_2): B_2 = delegate.a(file)

  override fun c(dir: v_2): Unit = delegate.c(dir)

  override fun b(source: v_2, target: v_2): Unit = delegate.b(source, target)

  override fun d(path: v_2): Unit = delegate.d(path)

  override fun l(file: v_2): D_2 = delegate.l(file)

  override fun toString(): String = "${DelegatingFileSystem::class.simpleName}($delegate)"
}
