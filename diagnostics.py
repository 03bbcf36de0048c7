#!/usr/bin/env python3
"""Diagnostics: compiles the whole of src/main/java, build-excludes.txt ignored, and writes each
file's errors grouped by part (the file lists ../shared/gaps/part-*.files).

Kotlin: the app module under the `diagnostics` profile (all its errors, no early stop).
Java: javac over every Java file, against the libraries and the classes of the last normal build.
Output: app/target-diagnostics/errors/<part>.txt and a summary on stdout.
Use: python3 diagnostics.py [part ...]   (no argument: every part)
"""
import glob
import os, shutil
import re
import subprocess
import sys
from collections import defaultdict

ROOT = os.path.dirname(os.path.abspath(__file__))
SRC = os.path.join(ROOT, "src/main/java")
OUT = os.path.join(ROOT, "app/target-diagnostics")
KOTLIN_ERROR = re.compile(r"^\[ERROR\] (?:file://)?(\S+?\.kt):(\d+):(\d+) (.*)$")
JAVA_ERROR = re.compile(r"^(\S+?\.java):(\d+): error: (.*)$")
# First-commit files that repeat a class built from another file (README, "Files still out"):
# compiled beside it they would only report the redeclaration.
REPEATS = ["co/zenbevo/android/lib/favourites_api/model/CustomLocationCreator.kt"]


def relative(path):
    for base in (os.path.join(OUT, "staged-src"), SRC):
        if path.startswith(base + "/"):
            return path[len(base) + 1:]
    return None


def main():
    os.makedirs(OUT, exist_ok=True)
    # Staged afresh each run: the stage copies a file only when it is newer than its staged copy.
    shutil.rmtree(os.path.join(OUT, "staged-src"), ignore_errors=True)
    open(os.path.join(OUT, "no-excludes.txt"), "w").write("".join(r + "\n" for r in REPEATS))
    errors = defaultdict(list)
    cp_file = os.path.join(OUT, "classpath.txt")
    mvn = ["mvn", "-B", "-q", "-o", "-Pdiagnostics", "dependency:build-classpath", f"-Dmdep.outputFile={cp_file}",
           "compile", "-Dmaven.test.skip"]
    kotlin = subprocess.run(mvn, cwd=ROOT, capture_output=True, text=True)
    open(os.path.join(OUT, "kotlin.log"), "w").write(kotlin.stdout + kotlin.stderr)
    for line in kotlin.stdout.splitlines():
        m = KOTLIN_ERROR.match(line)
        if m and relative(m.group(1)):
            errors[relative(m.group(1))].append(f"{m.group(2)}:{m.group(3)} {m.group(4)}")
    classpath = ":".join([open(cp_file).read().strip(), os.path.join(ROOT, "app/target/classes"),
                          os.path.join(ROOT, "libs/target/classes")])
    java_files = sorted(glob.glob(SRC + "/**/*.java", recursive=True))
    java_files += glob.glob(os.path.join(ROOT, "stubs/java/**/*.java"), recursive=True)
    java_files += glob.glob(os.path.join(ROOT, "app/target/generated-sources/r/**/*.java"), recursive=True)
    args = os.path.join(OUT, "javac-args.txt")
    open(args, "w").write("\n".join(java_files))
    java = subprocess.run(["javac", "-proc:none", "-nowarn", "-Xmaxerrs", "1000000", "-encoding", "UTF-8",
                           "-d", os.path.join(OUT, "javac-classes"), "-cp", classpath, "@" + args],
                          capture_output=True, text=True)
    open(os.path.join(OUT, "javac.log"), "w").write(java.stdout + java.stderr)
    for line in java.stderr.splitlines():
        m = JAVA_ERROR.match(line)
        if m and relative(m.group(1)):
            errors[relative(m.group(1))].append(f"{m.group(2)} {m.group(3)}")
    parts = {}
    for listing in sorted(glob.glob(os.path.join(ROOT, "../shared/gaps/part-*.files"))):
        part = os.path.basename(listing)[5:-6]
        for name in open(listing).read().split():
            parts[name.removeprefix("src/main/java/")] = part
    wanted = set(sys.argv[1:])
    out_dir = os.path.join(OUT, "errors")
    os.makedirs(out_dir, exist_ok=True)
    by_part = defaultdict(dict)
    for path, lines in errors.items():
        by_part[parts.get(path, "unlisted")][path] = lines
    print(f"{'part':<12} {'files':>6} {'errors':>7}")
    for part in sorted(set(parts.values()) | set(by_part)):
        if wanted and part not in wanted:
            continue
        files = by_part.get(part, {})
        with open(os.path.join(out_dir, part + ".txt"), "w") as f:
            for path in sorted(files):
                f.write(f"== {path}\n" + "".join(f"  {e}\n" for e in files[path]))
        print(f"{part:<12} {len(files):>6} {sum(map(len, files.values())):>7}")
    print(f"details: {out_dir}/<part>.txt")


if __name__ == "__main__":
    main()
