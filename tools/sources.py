#!/usr/bin/env python3
"""Lays out the sources that the build compiles, run by exec-maven-plugin in `initialize`.

Every Kotlin and Java file under src/main/java is compiled where it lies, except those named in
left-out.txt (one path a line, relative to the repository root; '#' starts a comment). The
compiled files are linked into BUILD/src-included, the source root that kapt, kotlinc and javac
read, so that compiler messages name the files by their path below it.

usage: sources.py BASEDIR BUILDDIR
"""
import os, shutil, subprocess, sys

base, build = sys.argv[1:3]
src = os.path.join(base, "src", "main", "java")
out = os.path.join(build, "src-included")

left_out = set()
with open(os.path.join(base, "left-out.txt"), encoding="utf-8") as f:
    for line in f:
        line = line.split("#")[0].strip()
        if line:
            left_out.add(line)

shutil.rmtree(out, ignore_errors=True)
compiled = []
for root, _, files in os.walk(src):
    for name in files:
        if not name.endswith((".kt", ".java")):
            continue
        path = os.path.relpath(os.path.join(root, name), base)
        if path in left_out:
            continue
        compiled.append(path)
        dest = os.path.join(out, os.path.relpath(path, os.path.join("src", "main", "java")))
        os.makedirs(os.path.dirname(dest), exist_ok=True)
        os.symlink(os.path.join(base, path), dest)

try:
    git = ["git", "-C", base]
    root_commit = subprocess.run(git + ["rev-list", "--max-parents=0", "HEAD"], capture_output=True,
                                 text=True, check=True).stdout.split()[-1]
    first = set(subprocess.run(git + ["ls-tree", "-r", "--name-only", root_commit, "src/main/java"],
                               capture_output=True, text=True, check=True).stdout.split("\n")) - {""}
    n = sum(1 for p in compiled if p in first)
    print(f"[sources] compiled {n} of {len(first)} first-commit source files", flush=True)
except (subprocess.CalledProcessError, IndexError, FileNotFoundError):
    print(f"[sources] compiled {len(compiled)} source files (no git history here)", flush=True)
