/*
 * Wraps another okio FileSystem and forwards each overridden call to it, changing three of them:
 * list and listOrNull return sorted paths, metadataOrNull rebuilds metadata that has a symlink
 * target, and sink creates any missing parent directories before opening the file. The only state
 * is the delegate, so calls need no particular order.
 */
package app.dispatch2

import okio.FileHandle
import okio.FileMetadata
import okio.FileSystem
import okio.Path
import okio.Sink
import okio.Source

/** A file system that forwards calls to [delegate]. Directory listings are returned sorted, and
 * missing parent directories are created before a sink is opened. */
class DelegatingFileSystem(
  val delegate: FileSystem,
) : FileSystem() {
  /**
   * Copies the delegate's listing into a new list and sorts it by Path's natural ordering, so
   * callers get the same order whatever order the delegate returns. A missing directory fails in
   * the delegate call, whereas listOrNull yields null.
   */
  override fun list(dir: Path): List<Path> {
    val result = ArrayList<Path>()
    for (path in delegate.list(dir)) {
      result.add(path)
    }
    result.sort()
    return result
  }

  override fun openReadOnly(file: Path): FileHandle = delegate.openReadOnly(file)

  override fun metadataOrNull(path: Path): FileMetadata? {
    // A missing path yields null, and metadata without a symlink target is passed through
    // unchanged.
    val metadata = delegate.metadataOrNull(path) ?: return null
    val symlinkTarget = metadata.symlinkTarget ?: return metadata
    // Builds a new FileMetadata carrying the same field values as the delegate's, including the
    // symlink target and extras.
    return FileMetadata(metadata.isRegularFile, metadata.isDirectory, symlinkTarget, metadata.size, metadata.createdAtMillis, metadata.lastModifiedAtMillis,
        metadata.lastAccessedAtMillis, metadata.extras)
  }

  override fun sink(file: Path, mustCreate: Boolean): Sink {
    var ancestor = file.parent
    if (ancestor != null) {
      // Create the parent directories that don't exist yet.
      val missingAncestors = ArrayDeque<Path>()
      // Walks upward from the direct parent and stops at the first ancestor that exists, or after
      // the root. addFirst puts the outermost missing directory first, so for a/b/c/f with only a
      // present the deque is [a/b, a/b/c] and parents are created before children.
      while (ancestor != null && !exists(ancestor)) {
        missingAncestors.addFirst(ancestor)
        ancestor = ancestor.parent
      }
      for (missingAncestor in missingAncestors) {
        // The single-argument overload passes mustCreate as false, so a directory that appears
        // between the exists check and this call does not cause a failure.
        delegate.createDirectory(missingAncestor)
      }
    }

    return delegate.sink(file, mustCreate)
  }

  override fun appendingSink(file: Path, mustExist: Boolean): Sink = delegate.appendingSink(file, mustExist)

  override fun createDirectory(dir: Path, mustCreate: Boolean): Unit = delegate.createDirectory(dir, mustCreate)

  override fun atomicMove(source: Path, target: Path): Unit = delegate.atomicMove(source, target)

  override fun delete(path: Path, mustExist: Boolean): Unit = delegate.delete(path, mustExist)

  override fun source(file: Path): Source = delegate.source(file)

  override fun canonicalize(path: Path): Path = delegate.canonicalize(path)

  override fun listOrNull(dir: Path): List<Path>? = delegate.listOrNull(dir)?.sorted()

  override fun openReadWrite(file: Path, mustCreate: Boolean, mustExist: Boolean): FileHandle =
    delegate.openReadWrite(file, mustCreate, mustExist)

  override fun createSymlink(source: Path, target: Path): Unit = delegate.createSymlink(source, target)

  override fun toString(): String = "${DelegatingFileSystem::class.simpleName}($delegate)"
}
