#!/usr/bin/env bash
# Runs stubs/api alone: the stand-in for the content API (see README, "Stub content API").
# Usage: build-tools/stub-api.sh [port]   (8080 by default; listens on 127.0.0.1)
set -euo pipefail
cd "$(dirname "$0")/.."
version=$(sed -n 's:.*<gson.version>\(.*\)</gson.version>.*:\1:p' pom.xml | head -1)
gson="${M2_REPO:-$HOME/.m2/repository}/com/google/code/gson/gson/$version/gson-$version.jar"
[ -f "$gson" ] || mvn -q -B dependency:get -Dartifact="com.google.code.gson:gson:$version"
classes=$(mktemp -d)
trap 'rm -rf "$classes"' EXIT
javac -nowarn -d "$classes" -cp "$gson" stubs/api/src/stub/api/*.java
java -cp "$classes:$gson:stubs/api/data" stub.api.StubApiServer "${1:-8080}"
