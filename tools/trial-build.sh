#!/usr/bin/env bash
# Trial build: compiles every file under src/main/java (less the copies of library classes in build-exclude.txt) with stubs/,
# Kotlin first, then Java, and lists the compile errors per file and a count per folder.
# It never fails on compile errors. Usage: bash tools/trial-build.sh [OUT_DIR]   (default target/trial)
# Outputs: OUT/errors.txt (every message), OUT/errors-by-file.txt ("count path", most first),
#          OUT/summary.txt (errors and failing files per folder, Kotlin and Java).
# Each run uses its own OUT (its own R classes and unpacked AARs), so several can run side by side.
set -euo pipefail
BASEDIR=$(cd "$(dirname "$0")/.." && pwd)
OUT=$(realpath -m "${1:-$BASEDIR/target/trial}")
cd "$BASEDIR"
mkdir -p "$OUT" stubs
# library files and class paths (POMs and AARs only; no sources are compiled by this step)
if [ ! -d target/aar-files/main ] || [ ! -s target/trial-cp.txt ] || [ pom.xml -nt target/trial-cp.txt ]; then
  mvn -B -q initialize dependency:build-classpath -Dmdep.includeScope=compile -Dmdep.outputFile=target/trial-cp.txt
  mvn -B -q -f tools/trial/pom.xml dependency:build-classpath -Dmdep.outputFile="$BASEDIR/target/trial-kotlinc-cp.txt"
fi
# R classes and AAR classes for this run
rm -rf "$OUT/gen"
TARGET="$OUT/gen" AAR_FILES="$BASEDIR/target/aar-files" CLASSES_OUT="$OUT/gen/libclasses" PKG=com.torvirel.bluesensepluscv \
  BASEDIR="$BASEDIR" bash tools/aapt-r.sh > "$OUT/aapt.txt" 2>&1 || { cat "$OUT/aapt.txt"; echo "trial-build: aapt failed" >&2; exit 1; }
CP="$(cat target/trial-cp.txt):$OUT/gen/libclasses"
R_SRC="$OUT/gen/generated-sources/r"
rm -rf "$OUT/kotlin" "$OUT/java"; mkdir -p "$OUT/kotlin" "$OUT/java"
# at most three trial compiles at once on this machine (each may take up to 7 GB)
got=
for s in 1 2 3; do exec 9>/tmp/trial-build.slot$s; if flock -n 9; then got=1; break; fi; done
if [ -z "$got" ]; then echo "trial-build: waiting for a free slot ..."; exec 9>/tmp/trial-build.slot$((RANDOM % 3 + 1)); flock 9; fi
# the copies of library classes (build-exclude.txt, both sections) stay out here too
sed -n '/^# Copies of classes/,/^# Files/{/^[^#]/p}' build-exclude.txt > "$OUT/library-copies.txt"
find src/main/java stubs "$R_SRC" -name '*.kt' -o -name '*.java' | grep -vxF -f "$OUT/library-copies.txt" > "$OUT/sources.txt"
echo "trial-build: kotlinc ..."
java -Xmx7g -Xss8m -cp "$(cat target/trial-kotlinc-cp.txt)" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler \
  -jvm-target 17 -no-stdlib -no-reflect -nowarn -Xnullability-annotations=@android.annotation:warn -cp "$CP" -d "$OUT/kotlin" \
  -Xplugin="$BASEDIR/target/kotlin-plugins/kotlin-parcelize-compiler.jar" \
  @"$OUT/sources.txt" > "$OUT/kotlinc.txt" 2>&1 || true
echo "trial-build: javac ..."
grep '\.java$' "$OUT/sources.txt" > "$OUT/java-files.txt"
javac -J-Xmx7g -processorpath "$(tr ':' '\n' < target/trial-cp.txt | grep /lombok-)" -nowarn -Xmaxerrs 1000000 -XDshould-stop.ifError=FLOW -encoding UTF-8 --release 17 -implicit:none \
  -cp "$OUT/kotlin:$CP" -d "$OUT/java" @"$OUT/java-files.txt" > "$OUT/javac.txt" 2>&1 || true
python3 tools/trial_report.py "$BASEDIR" "$OUT"
